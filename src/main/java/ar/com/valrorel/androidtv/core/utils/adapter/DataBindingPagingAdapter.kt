/*
 * Sets a RecyclerItem's data on its binding variable and throws IllegalStateException when the
 * layout lacks that variable; the message names the BR variable and the binding class.
 */
package ar.com.valrorel.androidtv.core.utils.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

private fun RecyclerItem.bind(binding: ViewDataBinding) {
    if (!binding.setVariable(variableId, data)) {
        throw IllegalStateException(buildErrorMessage(variableId, binding))
    }
}

private fun buildErrorMessage(variableId: Int, binding: ViewDataBinding): String =
    buildString {

        append(
            "Failed to find variable='${DataBindingUtil.convertBrIdToString(variableId)}' " +
                    "in the following databinding layout: ${binding::class.simpleName}"
        )
    }
