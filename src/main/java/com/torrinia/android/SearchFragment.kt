/*
 * Base screen for searches: a subclass supplies the view model, which onCreateView binds to the
 * inflated search layout before onViewCreated wires the clear and back buttons and opens the
 * keyboard on the search field. The back button always hides the keyboard and then calls the
 * listener, if one was set.
 */
package com.torrinia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torrinia.torrinia.databinding.FragmentSearchBinding

abstract class SearchFragment<T> : BaseFragment() {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentSearchBinding

    /**
     * Called once per onCreateView; its result becomes the layout's viewModel.
     */
    abstract fun initSearchViewModel(): ObservableViewModel<*>

    private var onBackClickListener: ((view: View) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val vm = initSearchViewModel()

        binding = FragmentSearchBinding.inflate(inflater, container, false)
        binding.viewModel = vm


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClearSearchInput.setOnClickListener {
            binding.searchInput.setText("")
        }

        binding.btnBackScreen.setOnClickListener {
            hideKeyboard()
            // Read at tap time, so a listener set any time before the tap still runs.
            onBackClickListener?.invoke(it)
        }

        showKeyboard(binding.searchInput)
    }

    fun setOnBackClickListener(listener: ((view: View) -> Unit)) {
        onBackClickListener = listener
    }
}
