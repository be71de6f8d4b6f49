package app.myanswer

/**
 * Answer count paired with whether the user was logged in.
 */
data class AnswerCntData(val cnt: Int, val isLogin: Boolean)
