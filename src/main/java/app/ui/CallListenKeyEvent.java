/*
 * Carries seven integer key settings in a CALL_LISTEN_KEY event: code, modifiers, repeat, flags,
 * timeout, priority and scope. The event does not read, combine or check these values itself. A
 * caller sets them one by one and a receiver reads them back through the matching getters. consume
 * and finish do nothing.
 */
package app.ui;

public class CallListenKeyEvent extends UiEvent {

  /**
   * Each value starts at zero and is stored exactly as given, with no range check, so an unset
   * field reads back as zero.
   */
  private int keyCode;
  private int keyModifiers;
  private int keyRepeat;
  private int keyFlags;
  private int keyTimeout;
  private int keyPriority;
  private int keyScope;

  public CallListenKeyEvent() {
    super();
  }

  public String getEventName() {
    return "CALL_LISTEN_KEY";
  }

  public void consume() {
  }

  public void finish() {
  }

  public void setKeyCode(int code) {
    keyCode = code;
  }

  public int getKeyCode() {
    return keyCode;
  }

  public void setKeyModifiers(int modifiers) {
    keyModifiers = modifiers;
  }

  public int getKeyModifiers() {
    return keyModifiers;
  }

  public void setKeyRepeat(int repeat) {
    keyRepeat = repeat;
  }

  public int getKeyRepeat() {
    return keyRepeat;
  }
  
  public void setKeyFlags(int flags) {
    keyFlags = flags;
  }

  public int getKeyFlags() {
    return keyFlags;
  }

  public void setKeyTimeout(int timeout) {
    keyTimeout = timeout;
  }

  public int getKeyTimeout() {
    return keyTimeout;
  }
  
  public void setKeyPriority(int priority) {
    keyPriority = priority;
  }
  
  public int getKeyPriority() {
    return keyPriority;
  }
  
  public void setKeyScope(int scope) {
    keyScope = scope;
  }
  
  public int getKeyScope() {
    return keyScope;
  }
}
