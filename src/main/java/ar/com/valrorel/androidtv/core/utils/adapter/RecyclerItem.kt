/*
 * Pairs row data with the layout to inflate and the binding variable that receives it.
 */
package ar.com.valrorel.androidtv.core.utils.adapter

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

data class RecyclerItem(val data: Any, @LayoutRes val layoutId: Int, @IdRes val variableId: Int)
