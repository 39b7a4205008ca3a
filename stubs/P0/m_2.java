// Stand-in for constraintlayout-compose's Dimension (renamed): "spread", "wrap", ...
package P0;

public final class m_2 {
    public final String value;

    public m_2(String value) {
        this.value = value;
    }
}
