package com.calnovo.baseapplication.common.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent
import com.calnovo.baseapplication.di.component.ApplicationComponent
import com.creative.machine.R
import com.google.android.material.snackbar.Snackbar
import shared.core.ui.view.extension.hide
import shared.core.ui.view.extension.makeSnackbar
import shared.core.ui.view.extension.show

/**
 * A fragment whose view is the binding that attachBinding adds; withBinding runs only while that
 * view exists. Errors show in the layout's view with id error_view, notices in a snackbar.
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    private val bindings = mutableListOf<B>()
    private var snackbar: Snackbar? = null

    abstract fun attachBinding(list: MutableList<B>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)

    abstract fun initializeInjector()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindings.clear()
        attachBinding(bindings, inflater, container, false)
        return bindings.single().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings.clear()
    }

    fun withBinding(block: B.() -> Unit) {
        bindings.firstOrNull()?.block()
    }

    fun applicationComponent(): ApplicationComponent =
        (requireActivity().application as HasApplicationComponent).applicationComponent

    fun showErrorView(message: String) {
        view?.findViewById<View>(R.id.error_view)?.let {
            it.findViewById<TextView>(R.id.empty_state_view_title_tv).text = message
            it.show()
        }
    }

    fun hideErrorView() {
        view?.findViewById<View>(R.id.error_view)?.hide()
    }

    fun showSnackBar(message: String) {
        clearSnackBar()
        snackbar = activity?.makeSnackbar(message, Snackbar.LENGTH_INDEFINITE, 2)?.apply { show() }
    }

    fun clearSnackBar() {
        snackbar?.dismiss()
        snackbar = null
    }
}
