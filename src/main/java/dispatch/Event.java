package dispatch;

/** Something that happened, handed to EventDispatchers. */
public interface Event {
}
