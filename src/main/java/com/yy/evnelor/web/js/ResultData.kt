package com.yy.evnelor.web.js

/**
 * Reply sent back to the page; result 0 means done.
 */
class ResultData(val result: Int)
