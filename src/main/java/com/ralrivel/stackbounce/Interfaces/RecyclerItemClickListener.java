/*
 * Callback for a tapped list item, passing the item and its position.
 */
package com.ralrivel.stackbounce.Interfaces;

public interface RecyclerItemClickListener<T> {
    void onItemClick(T item,int position);
}
