// Stand-in for advrecyclerview's ItemDraggableRange (drag-and-drop RecyclerView extension): only the members this app calls.
package m0;

public class l_2 {
}
