package v;

/** Named by a registry. */
public class abfw { public abfw(Object o) {} }
