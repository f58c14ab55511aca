function c = testFun1(a, b)
% TESTFUN1 Returns the sum of its two inputs, scalars or matrices.
%   An input given as text, as the command line passes it, is read as a number first.
if ischar(a)
    a = str2num(a);
end
if ischar(b)
    b = str2num(b);
end
c = a + b;
end
