package v;

/** Named by a registry. */
public class aehu { public aehu(Object o) {} }
