/*
 * Loads a city's banners for two positions and joins them into one list. Bottom banners are sorted
 * by ascending priority and placed after the top banners, which keep the order the merchant
 * repository returns.
 */
package banners

import app.repository.MerchantRepository
import com.gartara.domain.entity.Banner
import com.gartara.domain.entity.BannerPosition
import io.reactivex.Single

class BannerRepository(private val merchantRepository: MerchantRepository) {

    fun getBanners(cityId: CityId): Single<List<Banner>> =
        merchantRepository.getBanners(cityId.cityId, BannerPosition.BOTTOM).map(::sortByPriority).zipWith(
            merchantRepository.getBanners(
                cityId.cityId,
                BannerPosition.TOP
            ),
            ::mergeBanners
        )

    private fun sortByPriority(banners: List<Banner>): List<Banner> = banners.sortedBy { it.priority }

    private fun mergeBanners(regularBanners: List<Banner>, topBanners: List<Banner>): List<Banner> = topBanners + regularBanners
}
