package v;

/** Named by a registry. */
public class bbmb {}
