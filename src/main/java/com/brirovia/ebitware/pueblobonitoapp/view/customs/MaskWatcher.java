/*
 * Fits typed text to a mask by adding the mask's literal characters as the user types.
 * beforeTextChanged marks any removal, and afterTextChanged then skips that change and makes at
 * most one edit per change.
 */
package com.brirovia.ebitware.pueblobonitoapp.view.customs;

import android.text.Editable;
import android.text.TextWatcher;

public class MaskWatcher implements TextWatcher {

	private boolean isRunning = false;
	private boolean isDeleting = false;
	private final String mask;

	/**
	 * Use # as the placeholder for each input character in the mask
	 */
	public MaskWatcher(String mask) {
		this.mask = mask;
	}

	public static MaskWatcher buildCpf() {
		return new MaskWatcher("###.###.###-##");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		isDeleting = count > after;
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		if(isRunning||isDeleting){
			return;
		}
		isRunning = true;

		int editableLength = editable.length();
		if(editableLength < mask.length()) {
			// With the buildCpf mask, a third digit gives length 3 and position 3 is '.', so "123"
			// becomes "123.".
			if(mask.charAt(editableLength) != '#'){
				editable.append(mask.charAt(editableLength));
			}else if(editableLength > 0 && mask.charAt(editableLength - 1) != '#'){
				editable.insert(editableLength - 1, mask, editableLength - 1, editableLength);
			}
		}

		isRunning = false;

	}
}
