/*
 * Final builder that only fixes BaseBuilder's self type to itself and adds no members.
 */
package unnamed;

public final class RequestBuilder2<TranscodeType> extends BaseBuilder<RequestBuilder2<TranscodeType>, TranscodeType> {
}
