/*
 * Pairs a RemoteViews with a layout id as a value key; equals and hashCode both cover the two
 * fields, so equal keys hash alike in maps and sets.
 */
package unnamed;

import android.widget.RemoteViews;

public final class RemoteViewsKey {
  final RemoteViews views;
  final int layoutId;

  public RemoteViewsKey(RemoteViews views, int layoutId) {
    this.views = views;
    this.layoutId = layoutId;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = true;
    if(this != other) {
      if(other != null && this.getClass() == other.getClass()) {
        RemoteViewsKey key = (RemoteViewsKey)other;
        if(this.layoutId != key.layoutId || !this.views.equals(key.views)) {
          result = false;
        }
      } else {
        result = false;
      }
    }

    return result;
  }

  @Override
  public final int hashCode() {
    // views must be non-null, since both this and equals call methods on it; the 31 multiplier
    // mixes the two fields.
    return this.views.hashCode() * 31 + this.layoutId;
  }
}
