/*
 * Builds a FoodDeliveryLocationTracker for Dagger from four provider values: a FoodRepository, a
 * SetFoodDeliveryLocationUseCase, a GpsLocationFetcher and a GetLocationUseCase. get fetches each
 * once, in field order, and passes them straight to the constructor through newInstance, with no
 * later injection. The SetFoodDeliveryLocationUseCase is the type that CodecFactory constructs,
 * but which provider supplies it here is decided wherever this factory is created.
 */
package di.core;

import app.location.GpsLocationFetcher;

import app.repository.FoodRepository;

import domain.usecase.place.GetLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifierFactory implements Factory<FoodDeliveryLocationTracker> {
  private final Provider<FoodRepository> apiProvider;

  private final Provider<SetFoodDeliveryLocationUseCase> settingsProvider;

  /**
   * Field names do not follow the types: channelProvider yields the GpsLocationFetcher and
   * templateProvider yields the GetLocationUseCase.
   */
  private final Provider<GpsLocationFetcher> channelProvider;

  private final Provider<GetLocationUseCase> templateProvider;

  public NotifierFactory(Provider<FoodRepository> apiProvider,
      Provider<SetFoodDeliveryLocationUseCase> settingsProvider,
      Provider<GpsLocationFetcher> channelProvider,
      Provider<GetLocationUseCase> templateProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.channelProvider = channelProvider;
    this.templateProvider = templateProvider;
  }

  @Override
  public FoodDeliveryLocationTracker get() {
    return newInstance(apiProvider.get(), settingsProvider.get(), channelProvider.get(), templateProvider.get());
  }

  public static NotifierFactory create(Provider<FoodRepository> apiProvider,
      Provider<SetFoodDeliveryLocationUseCase> settingsProvider,
      Provider<GpsLocationFetcher> channelProvider,
      Provider<GetLocationUseCase> templateProvider) {
    return new NotifierFactory(apiProvider, settingsProvider, channelProvider, templateProvider);
  }

  public static FoodDeliveryLocationTracker newInstance(FoodRepository api,
      SetFoodDeliveryLocationUseCase settings, GpsLocationFetcher channel,
      GetLocationUseCase template) {
    // Argument order matches the fetch order in get; keep the two in step if the constructor
    // changes.
    return new FoodDeliveryLocationTracker(api, settings, channel, template);
  }
}
