/*
 * Fills a Spinner already in the activity's layout with the given strings, using the platform's
 * simple item and dropdown layouts, attaches the caller's selection listener, and returns the
 * Spinner.
 */
package com.ucweb.h5runtime.utility;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerUtils
{
	/**
	 * 用items填充activity中的Spinner，并设置选择监听
	 */
	public static Spinner getNormalSpinner(int id, Activity context, String[] items, AdapterView.OnItemSelectedListener listener)
	{
		Spinner spinner = context.findViewById(id);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(listener);
		return spinner;
	}
}
