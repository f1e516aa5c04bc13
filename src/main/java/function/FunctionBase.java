package function;

/** A Kotlin function type. */
public interface FunctionBase extends kotlin.Function {
}
