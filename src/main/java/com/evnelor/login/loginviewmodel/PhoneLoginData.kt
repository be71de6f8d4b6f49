/*
 * Carries the country code, phone number and SMS code together.
 */
package com.evnelor.login.loginviewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PhoneLoginData(
    var countryCode: Int, var phoneNum: String,
    var smsCode: String
)
