/*
 * Abstract data binding for the trip_fare_details layout that holds one TripBillViewModel. Setting
 * the model is left to the subclass through setViewModel, and the inflate helpers create the
 * layout's binding and cast it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.br.ResourceIds;
import trip.TripBillViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
	
	/**
	 * Null until a subclass's setViewModel assigns it.
	 */
	protected TripBillViewModel viewModel;
	
	protected ViewModelBinding(Object component, View view, int intInt) {
		super(component, view, intInt);
	}
	
	public abstract void setViewModel(TripBillViewModel viewModel);
	
	public static ViewModelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroupParent, boolean attachToParent) {
		return inflate(layoutInflater, viewGroupParent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ViewModelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroupParent, boolean attachToParent, Object component) {
		// Throws ClassCastException if the binding made for trip_fare_details does not extend this
		// class.
		return (ViewModelBinding)ViewDataBinding.inflateInternal(layoutInflater, app.R.layout.trip_fare_details, viewGroupParent, attachToParent, component);
	}
	
}
