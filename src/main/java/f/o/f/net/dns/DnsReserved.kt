package f.o.f.net.dns
