package v;

/** Named by a registry. */
public class abci { public abci(Object o) {} }
