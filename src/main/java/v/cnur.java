package v;

/**
 * A plug-in element class the registry names; this program has none of its members, so the
 * factory makes no element of it.
 */
public class cnur {
}
