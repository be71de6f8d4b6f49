package f.o.f.net.stats
