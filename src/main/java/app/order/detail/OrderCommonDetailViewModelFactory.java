/*
 * Holds fourteen javax.inject providers covering the logged-in user, order loading and refresh,
 * claiming, giving up, pick-up, delivery, delivery photos, and image rotation and byte reading.
 * They are kept for building OrderCommonDetailViewModel instances. The constructor only stores
 * them and calls no get method, so creating this factory resolves none of these dependencies.
 * Keeping providers rather than resolved objects leaves the choice of fresh or shared instances to
 * each provider's binding.
 */
package app.order.detail;

import app.auth.session.RequiredLoggedInUser;
import app.media.ByteStreamReader;
import app.media.ImageRotator;
import app.order.usecase.DeliverOrderUseCase;
import app.order.usecase.DeliveredPhotoChecker;
import app.order.usecase.GetGiveUpPlanUseCase;
import app.order.usecase.OrderClaimHandler;
import app.order.usecase.OrderFetcher;
import app.order.usecase.OrderGiveUpHandler;
import app.order.usecase.OrderRefresher;
import app.order.usecase.OrderRepositoryHolder;
import app.order.usecase.OrderUpdateLoader;
import app.order.usecase.PickUpOrderUseCase;
import app.order.usecase.SubmitOrderImageUseCase;

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel;

public final class OrderCommonDetailViewModelFactory
    implements OrderCommonDetailViewModel.ViewModelFactory {
  /**
   * These fields are public and final: other classes can read each provider, but none can be
   * swapped after construction.
   */
  public final javax.inject.Provider<RequiredLoggedInUser> requiredLoggedInUserProvider;

  public final javax.inject.Provider<OrderRefresher> orderRefresherProvider;

  public final javax.inject.Provider<OrderUpdateLoader> orderUpdateLoaderProvider;

  public final javax.inject.Provider<OrderRepositoryHolder> orderRepositoryHolderProvider;

  public final javax.inject.Provider<OrderClaimHandler> orderClaimHandlerProvider;

  public final javax.inject.Provider<GetGiveUpPlanUseCase> getGiveUpPlanUseCaseProvider;

  public final javax.inject.Provider<OrderGiveUpHandler> orderGiveUpHandlerProvider;

  public final javax.inject.Provider<PickUpOrderUseCase> pickUpOrderUseCaseProvider;

  public final javax.inject.Provider<DeliverOrderUseCase> deliverOrderUseCaseProvider;

  /**
   * Of these providers, four relate to delivery photos and images: the photo checker, image
   * submission, rotation, and byte reading.
   */
  public final javax.inject.Provider<OrderFetcher> orderFetcherProvider;

  public final javax.inject.Provider<DeliveredPhotoChecker> deliveredPhotoCheckerProvider;

  public final javax.inject.Provider<SubmitOrderImageUseCase> submitOrderImageUseCaseProvider;

  public final javax.inject.Provider<ImageRotator> imageRotatorProvider;

  public final javax.inject.Provider<ByteStreamReader> byteStreamReaderProvider;

  /**
   * Each parameter is assigned to the field of the same name with no null check. A null provider
   * is therefore stored unchanged rather than rejected here, and the argument order must match the
   * field list exactly.
   */
  public OrderCommonDetailViewModelFactory(javax.inject.Provider<RequiredLoggedInUser> requiredLoggedInUserProvider, javax.inject.Provider<OrderRefresher> orderRefresherProvider, javax.inject.Provider<OrderUpdateLoader> orderUpdateLoaderProvider, javax.inject.Provider<OrderRepositoryHolder> orderRepositoryHolderProvider, javax.inject.Provider<OrderClaimHandler> orderClaimHandlerProvider, javax.inject.Provider<GetGiveUpPlanUseCase> getGiveUpPlanUseCaseProvider, javax.inject.Provider<OrderGiveUpHandler> orderGiveUpHandlerProvider, javax.inject.Provider<PickUpOrderUseCase> pickUpOrderUseCaseProvider, javax.inject.Provider<DeliverOrderUseCase> deliverOrderUseCaseProvider, javax.inject.Provider<OrderFetcher> orderFetcherProvider, javax.inject.Provider<DeliveredPhotoChecker> deliveredPhotoCheckerProvider, javax.inject.Provider<SubmitOrderImageUseCase> submitOrderImageUseCaseProvider, javax.inject.Provider<ImageRotator> imageRotatorProvider, javax.inject.Provider<ByteStreamReader> byteStreamReaderProvider) {
    this.requiredLoggedInUserProvider = requiredLoggedInUserProvider;
    this.orderRefresherProvider = orderRefresherProvider;
    this.orderUpdateLoaderProvider = orderUpdateLoaderProvider;
    this.orderRepositoryHolderProvider = orderRepositoryHolderProvider;
    this.orderClaimHandlerProvider = orderClaimHandlerProvider;
    this.getGiveUpPlanUseCaseProvider = getGiveUpPlanUseCaseProvider;
    this.orderGiveUpHandlerProvider = orderGiveUpHandlerProvider;
    this.pickUpOrderUseCaseProvider = pickUpOrderUseCaseProvider;
    this.deliverOrderUseCaseProvider = deliverOrderUseCaseProvider;
    this.orderFetcherProvider = orderFetcherProvider;
    this.deliveredPhotoCheckerProvider = deliveredPhotoCheckerProvider;
    this.submitOrderImageUseCaseProvider = submitOrderImageUseCaseProvider;
    this.imageRotatorProvider = imageRotatorProvider;
    this.byteStreamReaderProvider = byteStreamReaderProvider;
  }

}
