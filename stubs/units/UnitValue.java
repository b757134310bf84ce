// Stand-in for Kotlin's Unit: the one value of a result that carries nothing.
package units;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
