package v;

/** Named by a registry. */
public class abdy { public abdy(Object o) {} }
