package v;

/** Named by a registry. */
public class ablu { public ablu(Object o) {} }
