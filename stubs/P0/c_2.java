// Stand-in for constraintlayout-compose's ConstrainScope (renamed): anchors that record their links in the element's JSON object, and its width/height.
package P0;

import app.events.TaggedHolder;
import androidx.constraintlayout.core.parser.CLArray;
import androidx.constraintlayout.core.parser.CLNumber;
import androidx.constraintlayout.core.parser.CLObject;
import json.JsonString;

public final class c_2 {
    // Names of the properties g and h set.
    public static final String[] i = {"width", "height"};

    public final d_2 c = new d_2("parent");
    public final TaggedHolder d;
    public final Anchorable e;
    public final TaggedHolder f;
    public final Dimension g = new Dimension();
    public final Dimension h = new Dimension();

    public c_2(CLObject container) {
        d = new TaggedHolder(-2, container);
        e = new Anchorable(0, container);
        f = new TaggedHolder(-1, container);
    }

    // A horizontal anchorable: index 0 = top, 1 = bottom.
    public static final class Anchorable {
        private final int index;
        private final CLObject container;

        Anchorable(int index, CLObject container) {
            this.index = index;
            this.container = container;
        }

        public void linkTo(d_2.Anchor anchor, float margin, float goneMargin) {
            CLArray link = new CLArray(new char[0]);
            link.add(JsonString.from(anchor.id.toString()));
            link.add(JsonString.from(side(anchor.index)));
            link.add(new CLNumber(margin));
            link.add(new CLNumber(goneMargin));
            container.put(side(index), link);
        }

        private static String side(int index) {
            return index == 0 ? "top" : "bottom";
        }
    }

    public static final class Dimension {
        public m_2 value;

        /**
         * Only stores the value, unlike the library's ConstrainScope, whose width and height
         * setters write the dimension into the element's JSON object; nothing reaches the
         * container here.
         */
        public void setValue(Object scope, Object property, m_2 value) {
            this.value = value;
        }
    }
}
