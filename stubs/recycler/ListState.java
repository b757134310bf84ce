// Stand-in for RecyclerView's state: the number of items in the list.
package recycler;

public class ListState {
    private final int itemCount;

    public ListState(int itemCount) {
        this.itemCount = itemCount;
    }

    /** Number of items in the adapter, laid out or not. */
    public int itemCount() {
        return itemCount;
    }
}
