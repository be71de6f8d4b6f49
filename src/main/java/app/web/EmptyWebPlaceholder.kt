package app.web

/**
 * 这是一个占位的类
 */
class EmptyWebPlaceholder {
}
