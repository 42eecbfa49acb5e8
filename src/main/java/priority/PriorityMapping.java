package priority;

// Stored as its ordinal.
public enum PriorityMapping {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityMapping valueOf(int value) {
        // Values out of range throw ArrayIndexOutOfBoundsException, and reordering the constants
        // changes what stored numbers mean.
        return values()[value];
    }
}
