/*
 * Wraps a CommunityQuestionFragment as a zero-argument callable that runs its accountCanTakePhoto
 * method. The name, owner and signature overrides let Kotlin reflection describe it as a bound
 * method reference.
 */
package com.yy.evnelor.community.doubt

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class AccountCanTakePhotoReference(fragment: CommunityQuestionFragment) : FunctionReference(0, fragment), Function0<Any?> {
    override val name: String
        get() = "accountCanTakePhoto"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CommunityQuestionFragment::class.java)

    override fun getSignature(): String = "accountCanTakePhoto()V"

    override fun invoke() {
        invokeAccountCheck()
    }

    /**
     * The receiver is the fragment passed to the constructor, so this cast always matches.
     */
    fun invokeAccountCheck() = (receiver as CommunityQuestionFragment).accountCanTakePhoto()

}
