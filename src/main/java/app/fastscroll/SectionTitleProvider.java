package app.fastscroll;

import android.widget.SectionIndexer;

/**
 * RecyclerView Adapter가 이 인터페이스를 구현하면 {@link FastScroller}의 섹션 정보를 제공할 수 있습니다.
 *
 */
@SuppressWarnings("unused")
public interface SectionTitleProvider extends SectionIndexer {

    /**
     * {@code position}에 따라 적절한 섹션 제목을 반환합니다.
     *
     * @param position 위치
     * @return 해당 {@code position}의 {@code String}인 섹션의 제목
     */
    String getSectionTitle(int position);

}
