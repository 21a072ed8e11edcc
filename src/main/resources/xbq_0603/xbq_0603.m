function [y, H] = xbq_0603(x, fs, f0, bw, nh, f)
%XBQ_0603 Harmonic notch filter.
%   [Y, H] = XBQ_0603(X, FS, F0, BW, NH, F) filters the signal X, sampled at FS Hz,
%   through NH second-order IIR notches at F0, 2*F0, ..., NH*F0 Hz, each BW Hz wide,
%   each scaled to unit gain at 0 Hz. H is the magnitude of the whole filter's
%   response at the frequencies F (Hz). Arguments given as text are read with STR2NUM.
x = num(x); fs = num(fs); f0 = num(f0); bw = num(bw); nh = num(nh); f = num(f);
y = x;
H = ones(size(f));
z = exp(2i*pi*f/fs);
r = 1 - pi*bw/fs;
for k = 1:nh
  c = cos(2*pi*k*f0/fs);
  b = [1 -2*c 1];
  a = [1 -2*r*c r^2];
  b = b*sum(a)/sum(b);
  y = filter(b, a, y);
  H = H .* abs(polyval(b, z)./polyval(a, z));
end
end

function v = num(v)
if ischar(v)
  v = str2num(v);
end
end
