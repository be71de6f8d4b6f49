package app.util2

class UnusedMarker {}
