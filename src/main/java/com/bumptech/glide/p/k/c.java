/*
 * Clears each list returned to the pool so it comes back empty.
 */
package com.bumptech.glide.p.k;

import java.util.List;

class c<T> implements a.e_2<List<T>> {
  @Override
  public void a(List<T> object) {
    object.clear();
  }
}
