package f.o.f.net
