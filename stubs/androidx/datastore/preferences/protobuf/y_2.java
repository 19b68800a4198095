// Stand-in for protobuf's InvalidProtocolBufferException (shrunk name).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class y_2 extends IOException {
}
