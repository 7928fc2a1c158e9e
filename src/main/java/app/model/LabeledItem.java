/*
 * Holds a label with an integer type, a count and a selected flag; toString returns the label
 * whichever switch branch the type selects.
 */
package app.model;

import androidx.annotation.NonNull;

public final class LabeledItem {

    public boolean selected;

    public int count ;

    public String label;

    public int type;

    public LabeledItem(String label, int type) {
        this.label = label;
        this.type = type;
    }

    @NonNull
    @Override
    public final String toString() {

        switch (type) {

            case 1:
            case 2:
            case 3:
            case 4:
                return label;

            case 5:
            case 6:
                return label;

            default:
                return label ;
        }

    }

}
