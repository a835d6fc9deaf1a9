package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

/**
 * A database of public suffixes, such as {@code .com}, {@code .co.uk}, {@code .biz.pk}.
 *
 * <p>Lookups are binary searches over a sorted public suffix list stored as a binary resource
 * file.
 */
public final class PublicSuffixDatabase {

    public static final byte[] WILDCARD_LABEL = new byte[]{'*'};

    public static final String[] EMPTY_RULES = new String[0];

    /**
     * Wildcard rule to match all TLDs.
     */
    public static final String[] WILDCARD_RULE = new String[]{"*"};

    public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

    /**
     * Backing data for the lookups.
     */
    public byte[] publicSuffixes;
    public byte[] exceptionRules;

    public final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * Released once the list has been read.
     */
    public final CountDownLatch loadLatch = new CountDownLatch(1);

    /**
     * Binary search over newline-separated {@code rules} for the rule that equals the domain
     * labels from {@code labelIndex} on, joined with dots. Returns the matching rule, or null if
     * there is no matching rule.
     */
    public static String findMatchingRule(
            byte[] rules, byte[][] domainLabels, int labelIndex) {
        int right = rules.length;
        int left = 0;
        while (left < right) {
            // Move back to the start of the rule the middle falls into.
            int middle = (left + right) / 2;
            // The -1 bound lets the scan run past the start of the array, so the first rule is
            // found even though no newline comes before it.
            while (middle > -1 && rules[middle] != '\n') {
                middle--;
            }
            middle++;
            int end;
            // Every rule, including the last, must end in a newline, or this loop reads past the
            // array. Starting at 1 assumes no rule is empty.
            for (end = 1; rules[middle + end] != '\n'; end++) {
            }
            // This equals end. For rule "co.uk" starting at 10, the newline is at 15, so end and
            // the length are both 5.
            int publicSuffixLength = middle + end - middle;

            // Compare the labels, joined with dots, against the rule byte by byte.
            int compareResult;
            int currentLabelIndex = labelIndex;
            boolean expectDot = false;
            int currentLabelByteIndex = 0;
            int publicSuffixByteIndex = 0;
            while (true) {
                int byte0;
                if (expectDot) {
                    byte0 = '.';
                    expectDot = false;
                } else {
                    // Bytes are compared unsigned, so the rules must be sorted by unsigned byte
                    // value.
                    byte0 = domainLabels[currentLabelIndex][currentLabelByteIndex] & 0xff;
                }
                int byte1 = rules[middle + publicSuffixByteIndex] & 0xff;
                compareResult = byte0 - byte1;
                if (compareResult != 0) {
                    break;
                }
                publicSuffixByteIndex++;
                currentLabelByteIndex++;
                if (publicSuffixByteIndex == publicSuffixLength) {
                    break;
                }
                if (domainLabels[currentLabelIndex].length == currentLabelByteIndex) {
                    if (currentLabelIndex == domainLabels.length - 1) {
                        break;
                    }
                    currentLabelIndex++;
                    expectDot = true;
                    // After the dot is emitted, the increment below moves this to 0.
                    currentLabelByteIndex = -1;
                }
            }

            if (compareResult < 0) {
                // This lands on the newline before the current rule, so the search continues among
                // earlier rules.
                right = middle - 1;
            } else if (compareResult > 0) {
                // This skips the current rule and its trailing newline.
                left = middle + end + 1;
            } else {
                // The compared bytes are equal; the lengths decide.
                int publicSuffixBytesLeft = publicSuffixLength - publicSuffixByteIndex;
                int labelBytesLeft = domainLabels[currentLabelIndex].length - currentLabelByteIndex;
                for (int i = currentLabelIndex + 1; i < domainLabels.length; i++) {
                    labelBytesLeft += domainLabels[i].length;
                }

                // When one side runs out first, the shorter one sorts first.
                if (labelBytesLeft < publicSuffixBytesLeft) {
                    right = middle - 1;
                } else if (labelBytesLeft > publicSuffixBytesLeft) {
                    left = middle + end + 1;
                } else {
                    // Found a match.
                    return new String(rules, middle, publicSuffixLength, ProxyUtil.UTF_8);
                }
            }
        }
        return null;
    }

    /**
     * Reads the public suffix list and the exception rules from the gzipped resource, if it
     * exists, and then releases {@link #loadLatch}.
     */
    public final void loadDatabase() throws IOException {
        // Read the database file.
        @SuppressWarnings("resource") InputStream is = PublicSuffixDatabase.class.getResourceAsStream(
                "publicsuffixes.gz");
        // A missing resource leaves both arrays null and loadLatch not released.
        if (is == null) {
            return;
        }
        BufferedSource bufferedSource = new BufferedSource(SourceUtil.source(new GZIPInputStream(is), new Timeout()));
        DataReader dataIn = new DataReader(bufferedSource);
        byte[] publicSuffixes, exceptionRules;
        try {
            // The stream holds a length and that many suffix bytes, then a length and the
            // exception bytes, in that order.
            int totalBytes = dataIn.readInt();
            publicSuffixes = new byte[totalBytes];
            dataIn.readFully(publicSuffixes);
            totalBytes = dataIn.readInt();
            exceptionRules = new byte[totalBytes];
            dataIn.readFully(exceptionRules);
        } finally {
            // The reader is closed whether or not reading succeeds.
            ProxyUtil.closeQuietly(dataIn);
        }
        // Save the data into the fields and make the updated data visible to all threads.
        synchronized (this) {
            // Both arrays are set under this object's lock, so readers must synchronize on it to
            // see them.
            this.publicSuffixes = publicSuffixes;
            this.exceptionRules = exceptionRules;
        }
        // The latch is counted down only after the fields are set, so threads returning from await
        // see both arrays.
        loadLatch.countDown(); // Wake up any threads waiting to read the public suffix database.
    }

}
