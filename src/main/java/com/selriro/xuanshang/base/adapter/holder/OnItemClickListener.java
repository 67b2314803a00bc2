/*
 * Callback receiving the clicked view, its item data and its adapter position.
 */
package com.selriro.xuanshang.base.adapter.holder;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClickListener(View view, T item, int position);
}
