package app.web.placeholder

/**
 * 这是一个占位的类
 */
class EmptyWebHolderA {
}
