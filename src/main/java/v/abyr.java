package v;

/** Named by a registry. */
public class abyr { public abyr(Object o) {} }
