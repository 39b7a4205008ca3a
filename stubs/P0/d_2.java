// Stand-in for constraintlayout-compose's ConstrainedLayoutReference (renamed): c = start, d = top, e = end, f = bottom anchors.
package P0;

import layout.AnchorInfo;

public final class d_2 {
    public final Object id;
    public final AnchorInfo c;
    public final Anchor d;
    public final AnchorInfo e;
    public final Anchor f;

    public d_2(Object id) {
        this.id = id;
        c = new AnchorInfo(id, -2);
        d = new Anchor(id, 0);
        e = new AnchorInfo(id, -1);
        f = new Anchor(id, 1);
    }

    // A horizontal anchor: index 0 = top, 1 = bottom.
    public static final class Anchor {
        public final Object id;
        public final int index;

        public Anchor(Object id, int index) {
            this.id = id;
            this.index = index;
        }
    }
}
