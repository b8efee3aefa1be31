package v;

/** Named by a registry. */
public class aetc { public aetc(Object o) {} }
