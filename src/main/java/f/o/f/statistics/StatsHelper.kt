package f.o.f.statistics

/**
 * Empty class with no members and only the default constructor.
 */
class StatsHelper
