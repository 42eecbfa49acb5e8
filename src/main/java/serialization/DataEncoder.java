package serialization;

public class DataEncoder {
}
