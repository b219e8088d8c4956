package consumers;

/** The type of the Rx consumer handed where a step ignores what it gets (b8.a_2, "EmptyConsumer"). */
public interface ConsumerAction extends r9.c_2 {
}
